/*
 * Holds an overlay View and a child RecyclerView in LiveData, so components observing this view
 * model receive the view most recently passed to the bind methods. The mutable holders stay
 * private behind read-only getters.
 */
package viewmodel.recycler

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel

class RecyclerViewModel : BaseViewModel() {

    private val _overlayView :  MutableLiveData<View> = MutableLiveData()
    private val _recyclerView :  MutableLiveData<RecyclerView> = MutableLiveData()

    val recyclerView: LiveData<RecyclerView> get() = _recyclerView
    val overlayView:LiveData<View> get() = _overlayView


    fun bindOverlayView(view: View) {
        overlayView.send(view)
    }
    fun bindChildRecyclerView(childRecyclerView: RecyclerView) {
        recyclerView.send(childRecyclerView)
    }



}
