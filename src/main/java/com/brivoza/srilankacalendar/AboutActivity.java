/*
 * Shows the about screen, connects its back icon and four text links to click listener objects
 * that each receive this activity, and hosts a banner ad. Ad display runs in steps through the
 * base class: initAdMost starts setup, onAdInitialized then requests a view with loadAdMostView,
 * and onAdReady places the delivered view into the ad container.
 */
package com.brivoza.srilankacalendar;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listeners.BaseAdActivity;
import app.ui.listeners.CloseAboutListener;
import app.ui.listeners.LikeClickListener;
import app.ui.listeners.MarketClickListener;
import app.ui.listeners.ShareClickListener;
import app.ui.listeners.TelClickListener;

public class AboutActivity extends BaseAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        ImageView ivBack = findViewById(R.id.ivBack);
        TextView tvTel = findViewById(R.id.tvTel);
        TextView tvLike = findViewById(R.id.tvLike);
        TextView tvShare = findViewById(R.id.tvShare);
        TextView tvRate = findViewById(R.id.tvRate);

        ivBack.setOnClickListener(new CloseAboutListener(this));
        tvTel.setOnClickListener(new TelClickListener(this));
        tvLike.setOnClickListener(new LikeClickListener(this));
        tvShare.setOnClickListener(new ShareClickListener(this));
        tvRate.setOnClickListener(new MarketClickListener(this));

        initAdMost();
    }

    @Override
    public void onAdReady(String placementId, int ecpm, View view) {
        LinearLayout adLayout = findViewById(R.id.adLayout);

        // Clearing the container first keeps at most one ad view in it when onAdReady runs again.
        adLayout.removeAllViews();

        // Android refuses to add a view that already has a parent, so a view delivered again after
        // an earlier placement is first detached by clearing its old parent.
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeAllViews();
        }
        adLayout.addView(view);
    }

    @Override
    public void onAdInitialized() {
        loadAdMostView();
    }
}
