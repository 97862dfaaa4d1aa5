/*
 * Store screen with a diamond tab and a dice tab, each a LinearLayout of pack rows. onCreate shows
 * the current totals and gives row i of each tab a click listener for index i. It then disables
 * every row, picks the starting tab from the intent extra and starts both billing helpers with one
 * shared ready callback. onClick handles only the back button and the two tabs.
 */
package com.welritia.pokerdice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import helpers.ActivityResumeHelper;

import utils.DiamondBillingHelper;
import utils.DiceBillingHelper;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * Store of diamond and dice packs on two tabs. Each pack row starts its purchase through the
 * billing helpers and is enabled once its helper reports ready.
 */
public class Activity_Store extends BaseActivity implements View.OnClickListener {
    DiamondBillingHelper dimondBilling;
    DiceBillingHelper diceBilling;
    /** Products DiamondPackListener credits: 50, 110, 240, 650 and 1000 diamonds. */
    String[] dimondSkus = {"pokerdicediamondpack1", "pokerdicediamondpack2", "pokerdicediamondpack3",
            "pokerdicediamondpack4", "pokerdicediamondpack5"};
    /** Products DicePackListener credits: 10, 25, 60, 130 and 350 dice. */
    String[] diceSkus = {"pockerdicedicepack1", "pockerdicedicepack2", "pockerdicedicepack3",
            "pockerdicedicepack4", "pockerdicedicepack5"};

    TextView totalDiamondText, totalDiceText;
    Button backButton, diamondTab, diceTab;
    LinearLayout diamondPacks, dicePacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        totalDiamondText = findViewById(R.id.totladimond);
        totalDiceText = findViewById(R.id.totldice);
        backButton = findViewById(R.id.img_back);
        diamondTab = findViewById(R.id.btn_tab_diamond);
        diceTab = findViewById(R.id.btn_tab_dice);
        diamondPacks = findViewById(R.id.layout_diamond_packs);
        dicePacks = findViewById(R.id.layout_dice_packs);

        // The diamond total shown is the stored count minus
        // Activity_DiamondDiceCollection.spentDiamonds, while dice are shown as stored. Appending
        // an empty string passes text rather than a resource id.
        totalDiamondText.setText(PreferenceManager.getDiamond() - Activity_DiamondDiceCollection.spentDiamonds + "");
        totalDiceText.setText(PreferenceManager.getDice() + "");

        // Row i of each list buys sku i; the rows stay disabled until their helper is ready.
        for (int i = 0; i < dimondSkus.length; i++) {
            // Both layouts need at least as many children as dimondSkus has entries, since
            // getChildAt returns null past the last child.
            diamondPacks.getChildAt(i).setOnClickListener(new StoreItemClickListener(this, i));
            dicePacks.getChildAt(i).setOnClickListener(new StoreItemPurchaseClickListener(this, i));
        }
        // Disabled rows ignore taps, so no purchase listener runs until the rows are enabled
        // again.
        setPacksEnabled(diamondPacks, false);
        setPacksEnabled(dicePacks, false);

        backButton.setOnClickListener(this);
        diamondTab.setOnClickListener(this);
        diceTab.setOnClickListener(this);
        // Without the extra, the store opens on the dice tab.
        showTab(getIntent().getBooleanExtra("Diamond_userprofile", false));

        // One callback instance is passed to both helpers.
        StoreBillingReadyCallback readyCallback = new StoreBillingReadyCallback(this);
        dimondBilling = new DiamondBillingHelper();
        dimondBilling.init(this, readyCallback);
        diceBilling = new DiceBillingHelper();
        diceBilling.init(this, readyCallback);
    }

    void setPacksEnabled(LinearLayout packs, boolean enabled) {
        // Every child is changed, not only the first dimondSkus.length.
        for (int i = 0; i < packs.getChildCount(); i++) {
            packs.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Shows the diamond packs when diamonds is true, else the dice packs; the shown tab is green.
     */
    void showTab(boolean diamonds) {
        diamondPacks.setVisibility(diamonds ? View.VISIBLE : View.GONE);
        dicePacks.setVisibility(diamonds ? View.GONE : View.VISIBLE);
        diamondTab.setBackgroundResource(diamonds ? R.drawable.greenbutton : R.drawable.greybutton);
        diceTab.setBackgroundResource(diamonds ? R.drawable.greybutton : R.drawable.greenbutton);
    }

    @Override
    public void onClick(View v) {
        SoundManager.playClick();
        if (v == backButton) {
            finish();
        } else {
            // Besides back, only the two tabs are registered here, so anything that is not the
            // diamond tab shows the dice packs.
            showTab(v == diamondTab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityResumeHelper.onActivityResumed(this);
    }
}
