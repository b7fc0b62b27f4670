/*
 * Replaces AddApp pickers' pick listener (cn.addapp.pickers.listeners.OnItemPickListener). A
 * stand-in written for this project.
 */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
