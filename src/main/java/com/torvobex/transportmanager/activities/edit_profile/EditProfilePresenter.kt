/*
 * Drives the edit profile screen. It checks connectivity, shows progress and asks
 * EditProfileInteractor to fetch or update the profile, passing itself as the listener. Replies
 * come back through onSuccess or onFailure, which hide progress and then show the profile, an
 * error or the update result on the view. A successful update also stores the returned name, last
 * name, email, picture and registration status in CommonInfo before the view is told.
 */
package com.torvobex.transportmanager.activities.edit_profile

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.UpdateUserRequest
import com.torvobex.transportmanager.models.UpdateUserResponse
import com.torvobex.transportmanager.models.UserDetails
import com.torvobex.transportmanager.models.UserProfileResponse
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class EditProfilePresenter(var mView: EditProfileView?, var mInteractor: EditProfileInteractor?): EditProfileInteractor.onApiListener {
    /**
     * Holds the context of the most recent call so the update reply can write to CommonInfo.
     */
    var mContext: Context? = null

    /**
     * This method is called to get profile details
     */
    fun callGetProfileApi(mContext: Context){
        this.mContext = mContext
        // With no view attached, nothing happens: no request is sent and no error is shown.
        if(mView != null){
            // When offline the error is shown without starting progress, so there is no indicator
            // to hide.
            if(!Utils.isConnected(mContext)){
                mView!!.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                mView!!.showProgress()
                mInteractor!!.callGetProfileApi(mContext,this)
            }
        }
    }

    /**
     * This method is called to update user info
     */
    fun callUpdateProfile(mContext: Context, updateUserRequest: UpdateUserRequest) {
        this.mContext = mContext
        if(mView != null){
            if(!Utils.isConnected(mContext)){
                mView!!.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                mView!!.showProgress()
                mInteractor!!.callUpdateProfileApi(mContext,updateUserRequest, this)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        // Progress is hidden for every tag, even one neither branch handles; mView!! throws if the
        // view was cleared before the reply arrived.
        mView!!.hideProgress()
        if(requestTag == "api/user/view"){
            val response: UserProfileResponse = mResponse as UserProfileResponse
            // A reply with isResult false still reaches here; its message is shown as an error.
            if (response.isResult) {
                mView!!.setUserProfile(getUserDetails(response))
            } else {
                mView!!.setError(response.message)
            }
        }else if(requestTag == "api/user/update"){
            val response: UpdateUserResponse = mResponse as UpdateUserResponse
            if (response.result) {
                val userDetails = response.user
                //save user info
                CommonInfo.setUserName(mContext!!,userDetails?.user_name!!)
                CommonInfo.setUserLastName(mContext!!,userDetails.user_last_name)
                CommonInfo.setUserEmail(mContext!!,userDetails.user_email)
                CommonInfo.setUserProfilePic(mContext!!,userDetails.user_profile_pic)
                CommonInfo.setRegistrationStatus(mContext!!,response.is_registered)
                mView!!.onUpdateUserSuccess(userDetails,response.message!!)
            } else {
                mView!!.setError(response.message!!)
            }
        }
    }

    /**
     * This method is used to get the user details
     */
    private fun getUserDetails(userProfileResponse: UserProfileResponse): UserDetails {
        // The list field holds a single UserDetails, which is returned as is.
        return userProfileResponse.list
    }

    /**
     * This method is used to get the position of selected currency
     */
    private fun getCurrencyPos(currencyList: ArrayList<String>, currency: String?): Int {
        // Returns the index of the first entry equal to currency, or 0 when currency is null,
        // empty or absent; with ["USD","EUR"], "EUR" gives 1 and "GBP" gives 0, so a missing value
        // selects the first entry.
        if(!currency.isNullOrEmpty()){
            for(i in 0 until currencyList.size){
                if(currencyList.get(i) == currency){
                    return i
                }
            }
        }
        return 0

    }

    /**
     * This method is used to get the position of selected category
     */
    private fun getCategoryPos(categoryList: ArrayList<String>, category: String?): Int {
        // Same search as getCurrencyPos: first matching index, otherwise 0.
        if(!category.isNullOrEmpty()){
            for(i in 0 until categoryList.size){
                if(categoryList.get(i) == category){
                    return i
                }
            }
        }
        return 0
    }

    /**
     * This method is used to get the position of ORGANISATION TYPE
     */
    private fun getOrganisationTypePos(organisationTypeList: ArrayList<String>, organisationType: String?): Int {
        // Same search: first matching index, otherwise 0.
        if(!organisationType.isNullOrEmpty()){
            for(i in 0 until organisationTypeList.size){
                if(organisationTypeList.get(i) == organisationType){
                    return i
                }
            }
        }
        return 0
    }

    /**
     * This method is used to get the position of BUSINESS DOMAIN
     */
    private fun getBusinessDomainNamePos(businessDomainNameList: ArrayList<String>, businessDomainName: String?): Int {
        // Same search: first matching index, otherwise 0.
        if(!businessDomainName.isNullOrEmpty()){
            for(i in 0 until businessDomainNameList.size){
                if(businessDomainNameList.get(i) == businessDomainName){
                    return i
                }
            }
        }
        return 0
    }

    /**
     * This method is used to get the position of TIME ZONE
     */
    private fun getTimerZonePos(timerZoneList: ArrayList<String>, timerZone: String?): Int {
        // Same search: first matching index, otherwise 0.
        if(!timerZone.isNullOrEmpty()){
            for(i in 0 until timerZoneList.size){
                if(timerZoneList.get(i) == timerZone){
                    return i
                }
            }
        }
        return 0
    }

    override fun onFailure(message: String?) {
        mView!!.hideProgress()
        // The !! throws if the interactor reports a null message.
        mView!!.setError(message!!)
    }
}
