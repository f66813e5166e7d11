/*
 * Contract between the move screen and its presenter: row binding, the URI list, the callback, and
 * starting and cancelling a move.
 */
package vault;

import java.util.List;

public interface MediaMovePresenter {
    void bindView(ItemView itemView, int position);

    void cancelMove();

    void saveDocumentUri(String uri);

    int getItemCount();

    void setCallback(MoveCallback callback);

    void setSelectedUris(List uris);

    void startMove();
}
