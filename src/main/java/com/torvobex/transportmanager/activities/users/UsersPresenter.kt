/*
 * Loads per-role user counts and turns them into rows for a UsersView. callUserCount stores the
 * context and checks Utils.isConnected. When that passes, it shows progress and asks the
 * UsersInteractor for the count, passing itself as the listener. The interactor answers through
 * onSuccess or onFailure, and both hide progress before reporting. On a successful count response,
 * getUsersTileList builds the rows using the stored context for role checks, so callUserCount must
 * run before any callback arrives.
 */
package com.torvobex.transportmanager.activities.users

import android.content.Context
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.UserCountResponse
import com.torvobex.transportmanager.models.UserTitleList
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class UsersPresenter(val mView: UsersView, val mInteractor: UsersInteractor) :
    UsersInteractor.OnApiListener {

    //context of the last user count request, used for the role checks
    var mContext: Context? = null

    /**
     * Method to call users count api
     */
    fun callUserCount(mContext: Context) {
        this.mContext = mContext
        // Without a connection only the error is set: no request is made and progress is never
        // shown for this call.
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callUserCountApi(mContext, this)
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String?) {
        mView.hideProgress()
        // Only responses tagged with the user count path are handled; any other tag, including
        // null, is dropped after progress is hidden.
        if (requestTag.equals("api/tm/user/count", ignoreCase = false)) {
            val response = mResponse as UserCountResponse
            if (response.result) {
                mView.setUserTitleList(getUsersTileList(response))
            } else {
                // A false result is expected to carry a message, since it is unwrapped with !!.
                mView.setError(response.message!!)
            }
        }
    }

    /**
     * Method to get the user title list
     *
     * @param userCountResponse
     * the user count response
     *
     * @return the users title list
     */
    private fun getUsersTileList(userCountResponse: UserCountResponse): ArrayList<UserTitleList> {
        // Rows are added in a fixed order: student, teacher, vendor, then transport manager and
        // fleet manager when the role checks allow, then driver, and bus assistant when enabled.
        // For example, a customer with bus assistants shown gets seven rows, while a user who is
        // neither customer nor transport manager and has no bus assistants gets four.
        val userTitleLists = ArrayList<UserTitleList>()
        //students count item
        val studentCount = UserTitleList()
        studentCount.userTitle = Constants.STUDENT_TITLE
        studentCount.userCount = userCountResponse.student_count
        studentCount.userImage = R.drawable.student_icon
        userTitleLists.add(studentCount)
        //teacher count item
        val teacherCount = UserTitleList()
        teacherCount.userTitle = Constants.TEACHER_TITLE
        teacherCount.userCount = userCountResponse.teacher_count
        teacherCount.userImage = R.drawable.teacher_icon
        userTitleLists.add(teacherCount)
        //vendor count item
        val vendorCount = UserTitleList()
        vendorCount.userTitle = Constants.TAG_VENDOR_TITLE
        vendorCount.userCount = userCountResponse.tag_vendor_count
        vendorCount.userImage = R.drawable.vendor_icon
        userTitleLists.add(vendorCount)
        //transport manager count item
        if (CommonInfo.isCustomer(mContext!!)) {
            // Only customers get this row.
            val transportManagerCount = UserTitleList()
            transportManagerCount.userTitle = Constants.TRANSPORT_MANAGER_TITLE
            transportManagerCount.userCount = userCountResponse.transport_Manager_count
            transportManagerCount.userImage = R.drawable.transport_manager_dash_icon
            userTitleLists.add(transportManagerCount)
        }
        //fleet manage count item
        if (CommonInfo.isCustomer(mContext!!) || CommonInfo.isTransportManager(mContext!!)) {
            // Customers and transport managers both get this row.
            val fleetManagerCount = UserTitleList()
            fleetManagerCount.userTitle = Constants.FLEET_MANAGER_TITLE
            fleetManagerCount.userCount = userCountResponse.fleet_manager_count
            fleetManagerCount.userImage = R.drawable.fleet_manager_dash_icon
            userTitleLists.add(fleetManagerCount)
        }
        //drivers count item
        val driverCount = UserTitleList()
        driverCount.userTitle = Constants.DRIVER_TITLE
        driverCount.userCount = userCountResponse.driver_count
        driverCount.userImage = R.drawable.driver_dash_icon
        userTitleLists.add(driverCount)
        //bus assistants count item
        if (CommonInfo.isShowBusAssisstants(mContext!!)) {
            val busAssistantCount = UserTitleList()
            busAssistantCount.userTitle = Constants.BUS_ASSISSTANT_TITLE
            busAssistantCount.userCount = userCountResponse.bus_assistants_count
            busAssistantCount.userImage = R.drawable.bus_assistant_dash_icon
            userTitleLists.add(busAssistantCount)
        }
        return userTitleLists
    }

    override fun onFailure(message: String?) {
        mView.hideProgress()
        // The failure message is unwrapped with !!, so the interactor has to supply one.
        mView.setError(message!!)
    }

}
