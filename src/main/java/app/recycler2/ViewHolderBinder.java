/*
 * Contract for creating view holders per type and binding items by position.
 */
package app.recycler2;

import android.view.ViewGroup;

public interface ViewHolderBinder<T, VH> {
    VH onCreateHolder(ViewGroup parent, int type);

    void bindViewHolder(VH holder, T item, int position, int total);
}
