/*
 * Lists the questions in one category. Each title is cut to two lines ending in "...", and a tap
 * opens H5Activity with the question's url.
 */
package com.selleno.aventon.modules.my.faq;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.modules.h5.H5Activity;
import com.selleno.aventon.network.parameter.bean.CategoriesBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<CategoriesBean.Question, BaseViewHolder> {
    public QuestionAdapter(List<CategoriesBean.Question> data) {
        super(R.layout.item_question_recyclerview, data);
    }



    public QuestionAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoriesBean.Question question) {
        TextView descrip = baseViewHolder.getView(R.id.title);
        ViewTreeObserver vto = descrip.getViewTreeObserver();

// Hides the top divider only for the first question, so the list does not start with a line.
if(baseViewHolder.getLayoutPosition()==0){
    baseViewHolder.getView(R.id.top_line_view).setVisibility(View.GONE);
        };
        // Line counts are only known after layout, so truncation runs in a pre-draw listener.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int length=2;
                boolean canEllipsize = descrip.getLineCount() > length;
                // At two lines or fewer, the listener removes itself and lets the frame draw.
                if (!canEllipsize) {
                    descrip.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;}
                // Keeps the text up to the end of the second line (index length-1 = 1), minus
                // three characters to make room for "...". For example, if line two ends at 80, it
                // keeps 77 characters. Returning false skips this frame, and the next pass checks
                // again.
                int lineEndIndex = descrip.getLayout().getLineEnd(length-1);
                String text = descrip.getText().subSequence(0, lineEndIndex - 3) + "...";
                descrip.setText(text);
                return false;}
        });

        // The text is set after the listener is added. The listener only runs on the next draw, so
        // it sees this text.
        baseViewHolder.setText(R
                .id.title, question.name);
        descrip.setOnClickListener(v-> {
            //带参跳转
            Bundle bundle=new Bundle();
            // Passes type 7 and the question's url, with an api_key query parameter appended, to
            // H5Activity through the Bundle.
            bundle.putInt("type", 7);
            bundle.putString("url", question.url+"?api_key=YOUR_API_KEY");
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });

    }
}
