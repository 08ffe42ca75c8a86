// Stand-in for a dialog library's cancel callback (outside library).
package paging;

public interface CancelCallback {
    void onCancel();
}
