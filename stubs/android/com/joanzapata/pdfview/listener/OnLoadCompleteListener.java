// Stand-in for android-pdfview's OnLoadCompleteListener (com.joanzapata.pdfview.listener): told
// the page count once a document is loaded.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
