/*
 * Shows one row per FAQ category: the category name, plus a nested vertical list of that
 * category's questions driven by a QuestionAdapter.
 */
package com.selleno.aventon.modules.my.faq;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.CategoriesBean;

import java.util.ArrayList;
import java.util.List;

public class FAQAdapter extends BaseQuickAdapter<CategoriesBean.Categorie, BaseViewHolder> {

    public FAQAdapter(List<CategoriesBean.Categorie> data) {
        super(R.layout.item_faq_recyclerview, data);

    }


    public FAQAdapter() {
        // Starts with an empty mutable list that setList fills later.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoriesBean.Categorie categorie) {
        baseViewHolder.setText(R.id.title, categorie.name);
        // Every bind makes a new layout manager and a new QuestionAdapter for the row's nested
        // list. A recycled row therefore never keeps the previous category's questions.
        RecyclerView mQuestionRecyclerView = (RecyclerView) baseViewHolder.getView(R.id.question_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mQuestionRecyclerView.setLayoutManager(linearLayoutManager);
        QuestionAdapter questionAdapter = new QuestionAdapter();
        questionAdapter.setList(categorie.twos);
        mQuestionRecyclerView.setAdapter(questionAdapter);






    }








}
