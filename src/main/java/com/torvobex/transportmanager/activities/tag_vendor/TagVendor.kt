/*
 * Lists tag vendors in a swipeable list, opens an editor when a vendor is picked, and starts the
 * add screen from an icon. The activity is the view for TagVendorPresenter: onResume asks the
 * presenter to load the list, and results come back through the view methods, which rebuild the
 * adapter or show messages. Swiping a row deletes it. The row is removed from the adapter first,
 * then the presenter is asked to delete it on the server. If that fails, onDeleteTagVendorError
 * puts the same vendor back at its old position.
 */
package com.torvobex.transportmanager.activities.tag_vendor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.add_tag_vendor.AddTagVendor
import com.torvobex.transportmanager.activities.edit_tag_vendor.EditProfileTagVendor
import com.torvobex.transportmanager.adapters.TagVendorListAdapter
import com.torvobex.transportmanager.custom_views.SwipeLeftRightCallback
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.TagVendorList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class TagVendor : BaseActivity(), View.OnClickListener, TagVendorView,
        TagVendorListAdapter.TagVendorListAdapterCommunicator,
        SwipeLeftRightCallback.OnSwipeListener {
    //Global Variables
    private lateinit var mContext: Context
    /**
     * Null until the first list reply builds it. The error path uses a safe call, so it does
     * nothing before then.
     */
    private var mTagVendorAdapter: TagVendorListAdapter? = null
    private lateinit var mDialog: TransparentProgressDialog
    private var mPresenter: TagVendorPresenter? = null
    var data: String? = null

    //Bind Views
    private lateinit var mImgBack: ImageView
    private var mRvTagVendorList: SwipeableRecyclerView? = null
    private lateinit var addTagVendor_iv: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag_vendor)
        mContext = this
        mPresenter = TagVendorPresenter(this, TagVendorInteractor())
        mDialog = TransparentProgressDialog(mContext)


        initView()
        initListener()
    }

    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        addTagVendor_iv = findViewById(R.id.add_tag_vendor_iv)
        mRvTagVendorList = findViewById(R.id.rv_tagVendorList)

        // The swipe listener is attached only when the list view is found in the layout.
        if (mRvTagVendorList != null) {
            mRvTagVendorList!!.setListener(this)
        }
    }

    override fun initListener() {
        mImgBack.setOnClickListener(this)
        addTagVendor_iv.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_tag_vendor_iv -> startActivity(Intent(mContext, AddTagVendor::class.java))

            R.id.img_back -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the add or edit
        // screens. It also covers the first start, since onResume follows onCreate.
        mPresenter!!.callTagVendorListApi(mContext)
    }

    /*-----Implemented Methods Are From TagVendorView------*/

    override fun showProgress() {
        // The guards stop repeated showProgress or hideProgress calls from showing or dismissing
        // the dialog twice.
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }

    override fun hideProgress() {
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun onTagVendorList(list: ArrayList<TagVendorList>) {
        setTagVendorAdapter(list)
    }

    override fun onDeleteTagVendorSuccess(message: String) {
        Utils.setSuccessMessage(mContext,message)
    }

    override fun onDeleteTagVendorError(position: Int, vendorList: TagVendorList,message: String) {
        mTagVendorAdapter?.addTagVendor(position, vendorList)
        Utils.setErrorMessage(mContext, message)
    }

    private fun setTagVendorAdapter(mList: ArrayList<TagVendorList>) {
        // A new adapter is created for each list reply and replaces the previous one, along with
        // any rows that adapter had removed.
        mTagVendorAdapter = TagVendorListAdapter(mContext, mList, this)
        mRvTagVendorList!!.setAdapter(mTagVendorAdapter)
    }

    /*---Implemented Methods Are From TagVendorAdapter-------*/

    override fun onTagVendorSelection(vendorId: String) {
        // The chosen vendor's id travels to the edit screen as an extra under
        // Constants.TAG_VENDOR_ID.
        val mIntent = Intent(this, EditProfileTagVendor::class.java)
        mIntent.putExtra(Constants.TAG_VENDOR_ID, vendorId)
        startActivity(mIntent)
    }

    //For Delete Tag Vendor
    override fun onSwipe(position: Int) {
        //Get the swiped tag vendor
        val tagVendorItem = mTagVendorAdapter?.getTagVendor(position)
        //Remove it from the list, then delete it on the server
        mTagVendorAdapter?.removeTagVendor(position)
        // Both the vendor and its position are passed on, so a failed delete can reinsert the
        // vendor where it was.
        mPresenter?.callDeleteTagVendorApi(mContext, tagVendorItem!!, position)
    }
}
