/*
 * Shows questions in a RecyclerView, one row_ask_imam_question row per item with the creation date
 * and question text. A tap hands the bound question object to a navigation callback. That callback
 * is the QuestionsView if one was supplied, and the contracts View otherwise. Both callbacks come
 * in through the constructor, and the row count follows the list passed there.
 */
package com.garmemex.kindwoodapp.askimam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.contracts.QuestionsView;
import com.garmemex.kindwoodapp.askimam.contracts.View;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success;
import com.garmemex.kindwoodapp.utilities.DateUtil;

import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.MyViewHolder> {


    private List<Success> questionList;
    private View askImamView;
    private QuestionsView questionsView;
    private String colorPrimary;
    private Context context;

    public QuestionsAdapter(Context context, List<Success> questionList, String colorPrimary,
                            QuestionsView questionsView, View askImamView) {

        this.context = context;
        this.questionList = questionList;
        this.questionsView = questionsView;
        this.askImamView = askImamView;
        this.colorPrimary = colorPrimary;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ask_imam_question, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Success questionObj = questionList.get(position);

        // Prefixing an empty string turns the created value into a String whatever its type.
        // DateUtil then reads it with the first pattern and writes it out with the second.
        holder.date_TextView.setText(DateUtil.getFormattedDate("" + questionObj.getCreatedAt(),
                "yyyy-MM-dd hh:mm:ss", "MMMM dd,yyyy"));
        holder.question_TextView.setText(questionObj.getQuestion() + "");

        holder.row_LinearLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // A non-null questionsView takes precedence, and askImamView is used only when
                // questionsView is null. If both are null, a tap throws NullPointerException.
                if (questionsView != null)
                    questionsView.navigateToQuestion(questionObj);
                else
                    askImamView.navigateToQuestion(questionObj);
            }
        });
    }


    @Override
    public int getItemCount() {
        return questionList.size();
    }


    /**
     * Looks up the row's views once per holder. The clickable row is a CardView, even though the
     * field is named row_LinearLayout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView date_TextView, question_TextView;
        private TextView readMore;
        public CardView row_LinearLayout;

        public MyViewHolder(android.view.View view) {
            super(view);
            date_TextView = view.findViewById(R.id.date_TextView);
            question_TextView = view.findViewById(R.id.question_TextView);
            row_LinearLayout = view.findViewById(R.id.row_LinearLayout);
            readMore = view.findViewById(R.id.read_more);
        }
    }
}
