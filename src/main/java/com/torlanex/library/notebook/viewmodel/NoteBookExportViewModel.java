/*
 * An AndroidX ViewModel with no state or methods of its own.
 */
package com.torlanex.library.notebook.viewmodel;

public class NoteBookExportViewModel extends androidx.lifecycle.ViewModel {
}
