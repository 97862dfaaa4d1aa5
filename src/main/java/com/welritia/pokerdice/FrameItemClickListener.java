/*
 * Opens the frame dialog for the adapter row captured at creation, passing false as the second
 * flag. The item is looked up in the adapter's items at click time.
 */
package com.welritia.pokerdice;

import android.view.View;

class FrameItemClickListener implements View.OnClickListener {
    final Activity_DiamondDiceCollection.FrameAdapter adapter;
    final int position;

    FrameItemClickListener(Activity_DiamondDiceCollection.FrameAdapter frameAdapter, int position) {
        this.adapter = frameAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.collection.showFrameDialog(this.adapter.items.get(this.position), false);
    }
}
