/*
 * A screen whose view binding is inflated in bindLayout and whose three buttons each open a
 * different screen through a navigation click listener set in binView.
 */
package com.privebex.zhibao.ui;

import com.privebex.zhibao.base.BaseActivity;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.databinding.ActivityTest1Binding;

import app.navigation.OpenMain420ClickListener;
import app.navigation.OpenMain421ClickListener;
import app.navigation.OpenMain422ClickListener;

public class Test1Activity extends BaseActivity {


    private ActivityTest1Binding binding;

    @Override
    public void init(IntentParameter intentParameter) {

    }

    @Override
    public void binView() {
        // This dereferences binding, so it relies on bindLayout having run first.
        binding.button8.setOnClickListener(new OpenMain420ClickListener(this));
        binding.button9.setOnClickListener(new OpenMain421ClickListener(this));
        binding.button10.setOnClickListener(new OpenMain422ClickListener(this));
    }

    @Override
    public void bindLayout() {
        binding = ActivityTest1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
