/*
 * Builds and sends a multipart add-transport-manager request through the shared ApiService
 * singleton, then relays the outcome to a listener. callAddTransportManagerApi stores the context
 * and listener, and fills the API key and customer id from CommonInfo. It turns every text field
 * into a form-data request body and attaches an optional profile picture file. Next it registers
 * this object as the singleton's callback target and fires the call. The singleton reports back
 * through onSuccess or onFailure, which forward to the listener.
 */
package com.torvobex.transportmanager.activities.add_transport_manager

import android.content.Context
import com.torvobex.transportmanager.models.AddTransportManagerRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddTransportManagerInteractor : IApisCallbacks<Any?> {

    /*******************************
     * LOCALLY USED VARIABLES
     */

    var mListener: OnApiListener? = null
    var mContext: Context? = null

    /***********************
     * INTERFACE
     */

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

    /****************************
     * CALL ADD TRANSPORT MANAGER API
     */

    fun callAddTransportManagerApi(
            mContext: Context,
            mRequest: AddTransportManagerRequest,
            mListener: OnApiListener
    ) {
        this.mContext = mContext
        this.mListener = mListener
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        // Each text field becomes its own multipart/form-data body. Because of the `!!`, a null
        // field throws NullPointerException before anything is sent, so the caller must fill every
        // field.
        val api_key = mRequest.api_key!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        // The customer id is always taken from CommonInfo, overwriting any value the caller set on
        // the request.
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        val customer_id = mRequest.customer_id!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val user_name = mRequest.user_name!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val last_name = mRequest.last_name!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val email = mRequest.email!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val contact_number = mRequest.contact_number!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val password = mRequest.password!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val address = mRequest.address!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val city = mRequest.city!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val dob = mRequest.dob!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val gender = mRequest.gender!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val nationality = mRequest.nationality!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val internal_no = mRequest.internal_no!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val joining_date = mRequest.joining_date!!.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        // The photo part is optional and stays null, so no file is sent, when the request's path
        // is the empty string.
        var profile_pic: MultipartBody.Part? = null
        if (mRequest.profile_pic != "") {
            // The path is read as a local file. Its bytes are streamed as the body under the form
            // field "profile_pic", and the file's own name is used as the upload file name.
            val PhotoFile = File(mRequest.profile_pic)
            val PhotoBody = PhotoFile.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
            profile_pic = MultipartBody.Part.createFormData(
                "profile_pic",
                PhotoFile.name,
                PhotoBody
            )
        }
        // Registration must come before the call so that the response reaches this object.
        ApiService.getInstance().setApisCallbacks(this)
        // calling api
        ApiService.getInstance().callAddTransportManagerApi(api_key, customer_id,user_name,
            last_name,email,contact_number,password,address,city,dob,gender,nationality,internal_no,joining_date,profile_pic)
    }

    /****************************
     * CALLED WHEN SUCCESS CALLBACK
     */

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Only the "api/transportmanager/add" tag is handled. Any other tag is ignored and the
        // listener is not called.
        when (requestTag) {
            "api/transportmanager/add" -> {
                // The nullable cast sends a null body to the failure branch with the generic error
                // message, but a non-null body of another type throws.
                val mResponse = response as CommonResponse?
                if (mResponse != null) {
                    // call back to presenter
                    mListener?.onSuccess(mResponse, requestTag)
                } else {
                    // call back to presenter
                    mListener?.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        }
    }

    /**********************
     * CALLED WHEN FAILURE CALLBACK
     */

    override fun onFailure(errorMessage: String?) {
        // call back to presenter
        mListener?.onFailure(errorMessage)
    }

}
