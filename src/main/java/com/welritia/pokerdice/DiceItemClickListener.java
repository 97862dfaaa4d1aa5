/*
 * Opens the dice dialog for the adapter row captured at creation, passing false as the second
 * flag. The item is looked up in the adapter's items at click time.
 */
package com.welritia.pokerdice;

import android.view.View;

class DiceItemClickListener implements View.OnClickListener {
    final Activity_DiamondDiceCollection.DiceAdapter adapter;
    final int position;

    DiceItemClickListener(Activity_DiamondDiceCollection.DiceAdapter diceAdapter, int position) {
        this.adapter = diceAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.collection.showDiceDialog(this.adapter.items.get(this.position), false);
    }
}
