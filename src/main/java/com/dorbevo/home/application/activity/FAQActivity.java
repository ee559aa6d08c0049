/*
 * Reads paired question and answer string arrays into FAQBean objects and shows them in a vertical
 * list whose rows open and close on a tap. loadQuestions builds the list once in onCreate, and
 * FAQAdapter keeps it. Each row's open or closed state lives in its bean's expand flag rather than
 * in the recycled row view. A tap flips that flag and rebinds only that row.
 */
package com.dorbevo.home.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.FAQBean;
import com.dorbevo.home.databinding.ItemFaqBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Frequently asked questions (res/values arrays faq_questions and faq_answers); a tap on a question
 * shows or hides its answer.
 */
public class FAQActivity extends BaseActivity {
    ImageView ivLeft;
    TextView tvTitle;
    ImageView ivRight;
    RecyclerView rcvFAQ;

    /**
     * Opens the screen with an intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FAQActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_faq);
        // Binding looks views up in the inflated layout, so it has to come after setContentView.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.faq);
        // A RecyclerView lays out no rows until it has a layout manager.
        rcvFAQ.setLayoutManager(new LinearLayoutManager(this));
        rcvFAQ.setAdapter(new FAQAdapter(loadQuestions()));
    }

    private List<FAQBean> loadQuestions() {
        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        List<FAQBean> beans = new ArrayList<>();
        // Pairs entries by index and stops at the shorter array, so unmatched entries are dropped.
        // For example, 12 questions and 11 answers give 11 rows, and empty arrays give an empty
        // list.
        for (int i = 0; i < questions.length && i < answers.length; i++) {
            FAQBean bean = new FAQBean();
            bean.setTitle(questions[i]);
            bean.setContent(answers[i]);
            beans.add(bean);
        }
        return beans;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }

    private static class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.FAQViewHolder> {
        /**
         * The list passed in is kept as is, and clicks change its beans' expand flags in place.
         */
        private final List<FAQBean> questions;

        FAQAdapter(List<FAQBean> questions) {
            this.questions = questions;
        }

        @NonNull
        @Override
        public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FAQViewHolder(ItemFaqBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FAQViewHolder holder, int position) {
            FAQBean bean = questions.get(position);
            holder.binding.queTitle.setText(bean.getTitle());
            holder.binding.queContent.setText(bean.getContent());
            // Visibility is set on every bind because a recycled row still carries the previous
            // row's visibility.
            holder.binding.queContent.setVisibility(bean.isExpand() ? View.VISIBLE : View.GONE);
            // The listener is replaced on each bind, so it always acts on the bean bound last.
            holder.binding.getRoot().setOnClickListener(v -> {
                bean.toggleExpand();
                // Reads the holder's position at click time rather than the position captured at
                // bind, which can be out of date after the list changes.
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }

        static class FAQViewHolder extends RecyclerView.ViewHolder {
            final ItemFaqBinding binding;

            FAQViewHolder(ItemFaqBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
