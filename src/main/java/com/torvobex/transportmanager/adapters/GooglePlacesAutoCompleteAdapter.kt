/*
 * Supplies address suggestions from a PlacesClient to a text view with an autocomplete dropdown.
 * The Filter built by getFilter does the work. performFiltering runs the query through
 * getAutocomplete, which waits on the Places task, and turns each prediction into a PlaceDataModel
 * of place id and full text. publishResults then replaces resultList with the new list and
 * notifies observers. getCount, getItem and getView read only resultList, so a list stays visible
 * until publishResults replaces it.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.PlaceDataModel

import org.jetbrains.anko.runOnUiThread

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class GooglePlacesAutoCompleteAdapter(context: Context, val resource: Int, val mPlacesClient: PlacesClient) :
    ArrayAdapter<PlaceDataModel>(context, resource), Filterable {
    /**
     * Timeout for Tasks.await in getAutocomplete, in seconds, so a query can block its thread for
     * up to 120 seconds.
     */
    private val TASK_AWAIT: Long = 120
    private var mContext: Context = context
    /**
     * Written only by publishResults, which assigns a whole new list rather than changing this
     * one; read by getCount, getItem and getView.
     */
    private var resultList: ArrayList<PlaceDataModel> = ArrayList()

    override fun getCount(): Int {
        return if (resultList.isNotEmpty()) resultList.size else 0
    }

    override fun getItem(position: Int): PlaceDataModel? {
        // Indexes without a bounds check, so position must be below getCount().
        return if (resultList.isEmpty()) null else resultList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // A recycled row keeps its ViewHolder in its tag, so the TextView lookup runs once per
        // inflated row.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(resource, parent, false)
            holder.description = view.findViewById<View>(R.id.searchFullText) as TextView
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        bindView(holder, resultList, position)
        return view
    }

    /**
     * Writes the fullText of the entry at position into the holder's TextView; with an empty list
     * the row keeps whatever text it had.
     */
    private fun bindView(viewHolder: ViewHolder, place: ArrayList<PlaceDataModel>, position: Int) {
        if (place.isNotEmpty()) {
            val description = viewHolder.description
            description?.text = place[position].fullText
        }
    }

    class ViewHolder {
        var description: TextView? = null
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                (results?.values as? ArrayList<PlaceDataModel>)?.let { resultList = it }
                // A query with predictions refreshes the list; zero predictions leave resultList
                // empty and invalidate the data set.
                if (results != null && results.count > 0) {
                    mContext.runOnUiThread {
                        notifyDataSetChanged()
                    }
                } else {
                    notifyDataSetInvalidated()
                }
            }

            /**
             * Filter runs this on a worker thread, which is why the blocking wait in
             * getAutocomplete is allowed here.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint returns FilterResults with no values and a count of 0.
                if (constraint != null) {
                    // A new list replaces the old predictions, so a failed or empty query
                    // leaves no items.
                    val newList = ArrayList<PlaceDataModel>()
                    // Query the autocomplete API for the (constraint) search string
                    val autoCompletePredictions: List<AutocompletePrediction>? =
                        getAutocomplete(mPlacesClient, constraint)


                    if (autoCompletePredictions != null) {
                        // Fill resultList from the AutoCompletePrediction list
                        for (i in autoCompletePredictions.indices) {
                            // getFullText applies this span to the matched parts, but toString
                            // keeps only the characters.
                            val s = StyleSpan(Typeface.BOLD)
                            val prediction = autoCompletePredictions[i]
                            newList.add(
                                PlaceDataModel(
                                    prediction.placeId,
                                    prediction.getFullText(s).toString()
                                )
                            )
                        }
                    }
                    // count must match values so that publishResults chooses between refresh and
                    // invalidate correctly.
                    results.values = newList
                    results.count = newList.size
                }
                return results
            }


        }
    }

    // Blocks the calling thread until the predictions arrive or TASK_AWAIT seconds pass
    fun getAutocomplete(mPlacesClient: PlacesClient, constraint: CharSequence): List<AutocompletePrediction> {
        // Stays empty when the task fails, times out or is interrupted.
        var autocompletePredictions: List<AutocompletePrediction> = emptyList()
        // Each query gets a fresh session token.
        val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.ADDRESS)
            .setSessionToken(sessionToken)
            .setQuery(constraint.toString())
            .build()
        val autocompletePredictionsTask =
            mPlacesClient.findAutocompletePredictions(request)
        try {
            // The exceptions are printed and swallowed, so control always reaches the isSuccessful
            // check. After a timeout the task is still incomplete, so the empty list is returned.
            Tasks.await(autocompletePredictionsTask, TASK_AWAIT, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }
        // Only a successful task has a result that can be read.
        if (autocompletePredictionsTask.isSuccessful) {
            val findAutocompletePredictionsResponse = autocompletePredictionsTask.result
            if (findAutocompletePredictionsResponse != null) {
                autocompletePredictions =
                    findAutocompletePredictionsResponse.getAutocompletePredictions()
            }
        }
        return autocompletePredictions
    }


}
