/*
 * Shows bus assistants in a swipeable list and passes user actions to a BusAssistantsPresenter
 * created in onCreate. Each onResume asks the presenter for the list, so the screen refreshes
 * after returning from the add or edit screens. The presenter answers through the BusAssistantView
 * callbacks here. Swiping a row removes it at once and requests the delete, tapping a row opens
 * the edit screen, and the add icon opens the add screen. initView must run before initListener,
 * because the listeners are attached to views that initView looks up.
 */
package com.torvobex.transportmanager.activities.bus_assistants

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.add_bus_assistant.AddBusAssistant
import com.torvobex.transportmanager.activities.edit_profile_bus_assistant.EditProfileBusAssistant
import com.torvobex.transportmanager.adapters.BusAssistantListAdapter
import com.torvobex.transportmanager.custom_views.SwipeLeftRightCallback
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.BusAssistantList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class BusAssistants : BaseActivity(), BusAssistantView, View.OnClickListener, BusAssistantListAdapter.BusAssistantListAdapterCommunicator, SwipeLeftRightCallback.OnSwipeListener {
    private var mContext: Context? = null
    private var mBusAssistantAdapter: BusAssistantListAdapter? = null
    private var mRvBusAssistantList: SwipeableRecyclerView? = null
    private var addBusAssistant_iv: ImageView? = null
    private var mDialog: TransparentProgressDialog? = null
    private var mPresenter: BusAssistantsPresenter? = null
    private var mImgBack: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bus_assistants)
        mContext = this
        // The presenter keeps this activity as its view and holds the interactor that makes the
        // network calls.
        mPresenter = BusAssistantsPresenter(this, BusAssistantsInteractor())
        mDialog = TransparentProgressDialog(mContext)
        initView()
        initListener()
    }

    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        addBusAssistant_iv = findViewById(R.id.add_bus_assistant_iv)
        mRvBusAssistantList = findViewById(R.id.rv_busAssistantList)
        // The recycler reports swipes back to onSwipe through this activity.
        mRvBusAssistantList!!.setListener(this)
    }

    override fun initListener() {
        mImgBack!!.setOnClickListener(this)
        addBusAssistant_iv!!.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter!!.callBusAssistantList(mContext!!)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.add_bus_assistant_iv -> {
                val i = Intent(mContext, AddBusAssistant::class.java)
                startActivity(i)
            }
        }
    }

    /**
     * The isShowing checks mean repeated show or hide calls, such as a list load and a delete
     * overlapping, do nothing extra to the dialog.
     */
    override fun showProgress() {
        if (!mDialog!!.isShowing) mDialog!!.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing) mDialog!!.dismiss()
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Builds a fresh adapter for each loaded list, replacing the previous one; onSwipe and the
     * delete error path then act on whichever adapter is current.
     */
    override fun onBusAssistantList(busAssistantLists: ArrayList<BusAssistantList>) {
        mBusAssistantAdapter = BusAssistantListAdapter(mContext!!, busAssistantLists, this)
        mRvBusAssistantList?.adapter = mBusAssistantAdapter
    }

    override fun onDeleteBusAssistantSuccess(message: String?) {
        Utils.setSuccessMessage(mContext!!, message)
    }

    /**
     * Also called when the device is offline or the delete request fails on the network, so the
     * swiped item is restored in those cases too.
     */
    override fun onDeleteBusAssistantError(position: Int, busAssistantList: BusAssistantList, message: String?) {
        // Put the swiped item back, since the server did not delete it
        mBusAssistantAdapter?.addBusAssistant(position, busAssistantList)
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * Adapter callback for a tapped row; the edit screen receives the id under
     * Constants.BUS_ASSISTANT_ID.
     */
    override fun onBusAssistantSelection(busAssistantId: String) {
        val intent = Intent(this, EditProfileBusAssistant::class.java)
        intent.putExtra(Constants.BUS_ASSISTANT_ID, busAssistantId)
        startActivity(intent)
    }

    /**
     * Called by the swipeable list with the swiped row's index. The item is read before removal
     * because afterward the same index points at the next row, and the position is passed along so
     * a failed delete can reinsert it at the same place.
     */
    override fun onSwipe(position: Int) {
        // The item is removed from the list right away; it is restored if the delete call fails
        val busAssistant = mBusAssistantAdapter?.getBusAssistant(position)
        mBusAssistantAdapter?.removeBusAssistant(position)
        mPresenter?.callDeleteBusAssistant(mContext!!, busAssistant!!, position)
    }
}
