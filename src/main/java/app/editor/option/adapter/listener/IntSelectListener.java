/*
 * A single-method callback shared by the list adapters and their handlers.
 */
package app.editor.option.adapter.listener;

/**
 * Hears which value of a list was picked: a position, or a value that the list reports.
 */
public interface IntSelectListener {
    void onItemSelected(int value);
}
