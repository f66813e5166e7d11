/*
 * Outcomes and per-file progress that a move reports back to its owner.
 */
package vault;

public interface MoveCallback {
    void onCancelled();

    void onFileMoved(int position);

    void onMoveSuccess();

    void onMoveError();

    void onNoStorage();
}
