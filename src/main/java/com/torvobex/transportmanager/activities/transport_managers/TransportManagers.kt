/*
 * Shows the list of transport managers, fetches it again each time the screen resumes, and lets
 * the user add a manager, open one for editing, or swipe a row to delete it. The activity is the
 * view for TransportManagersPresenter. It passes its context to the presenter, and the presenter
 * calls back into it for progress, the loaded list, errors and the delete result. A swipe takes
 * the row out of the adapter at once. If the presenter later reports a delete error, the same item
 * is put back at its old position.
 */
package com.torvobex.transportmanager.activities.transport_managers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.add_transport_manager.AddTransportManager
import com.torvobex.transportmanager.activities.edit_transport_manager.EditTransportManager
import com.torvobex.transportmanager.adapters.TransportManagerListAdapter
import com.torvobex.transportmanager.custom_views.SwipeLeftRightCallback
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.TransportManagerList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import java.util.ArrayList

class TransportManagers : BaseActivity(), TransportManagersView,
    View.OnClickListener,TransportManagerListAdapter.TransportManagerListAdapterCommunicator,SwipeLeftRightCallback.OnSwipeListener {

    private var mImgBack: ImageView? = null
    private var transportManagersList_srv: SwipeableRecyclerView? = null
    private var addTransportManager_iv: ImageView? = null
    private var mPresenter: TransportManagersPresenter? = null
    private var mContext: Context? = null
    private var mDialog: TransparentProgressDialog? = null
    private var mTransportManagerAdapter: TransportManagerListAdapter? = null
    private var data: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transport_managers)
        mContext = this
        initView()
        initListener()
        // The presenter and the progress dialog are created after the views are bound. onResume
        // runs after onCreate and uses both.
        mPresenter = TransportManagersPresenter(this, TransportManagersInteractor())
        mDialog = TransparentProgressDialog(mContext!!)
    }

    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        addTransportManager_iv = findViewById(R.id.add_transport_manager_iv)
        transportManagersList_srv = findViewById(R.id.rv_transportManagerList)
        // Setting the activity as the swipe listener sends each swipe to onSwipe below.
        transportManagersList_srv?.listener = this
    }

    override fun initListener() {
        mImgBack?.setOnClickListener(this)
        addTransportManager_iv?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one and the return from the add or edit
        // screen, so the list is fetched again each time.
        mPresenter!!.callTransportManagerList(mContext!!)
    }

    override fun showProgress() {
        // The dialog is only shown when it is not already showing, so overlapping requests do not
        // show it twice.
        if (!mDialog?.isShowing!!) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext!!, message)
    }

    override fun onTransportManagerList(list: ArrayList<TransportManagerList>) {
        // A new adapter is built on each load. It replaces the old one, together with any rows
        // that were removed by swipes.
        mTransportManagerAdapter = TransportManagerListAdapter(mContext!!,list,this)
        transportManagersList_srv?.adapter = mTransportManagerAdapter

    }

    override fun onDeleteTransportManagerSuccess(message: String?) {
        Utils.setSuccessMessage(mContext!!,message)
    }

    override fun onDeleteTransportManagerError(
        position: Int,
        transportManagerList: TransportManagerList,
        message: String?
    ) {
       // The item goes back in at the index it was swiped from, so the list matches the server
       // again after a failed delete.
       mTransportManagerAdapter?.addTransportManager(position,transportManagerList)
        Utils.setErrorMessage(mContext!!,message)
    }


    override fun onClick(v: View?) {
       when (v?.id) {
           R.id.img_back -> finish()
           R.id.add_transport_manager_iv -> {
               startActivity(Intent(mContext, AddTransportManager::class.java))
           }
       }
    }

    override fun onTransportManagerSelection(transportManagerId: String) {
        val intent = Intent(this, EditTransportManager::class.java)
        intent.putExtra(Constants.TRANSPORT_MANAGER_ID,transportManagerId)
        startActivity(intent)
    }

    override fun onSwipe(position: Int) {
        // The row is removed from the list before the delete request is sent
        val transportManager = mTransportManagerAdapter?.getTransportManager(position)
        mTransportManagerAdapter?.removeTransportManager(position)
        mPresenter?.callDeleteTransportManager(mContext!!,transportManager!!,position)
    }

}
