/*
 * Shows a dialog with one borrowed book's details and a star bar, and reports the reader's choice
 * to a listener. newInstance turns the book into JSON in the fragment arguments. onCreateView
 * inflates the layout, wires the controls, parses the JSON back and fills the views. Star changes
 * are kept as a whole number in rating, and the Done and Later buttons hand the result to the
 * listener before closing the dialog.
 */
package com.selrovik.creatrix.library.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.model.BookModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

public class RateThisBook extends DialogFragment implements View.OnClickListener {

    private static final String BOOK = "book";
    /**
     * The listener passed to newInstance; a dialog the system restores is built without it and
     * reports to the activity it is attached to.
     */
    private RatingClickListener listener;
    private TextView tvBookTitle, tvAuthor, tvPublisher, tvTakenDate, tvDueDate, tvRating;
    private RatingBar rbRateBook;
    private Button btnLater, btnDone;
    private ImageView imgBookCover;
    /**
     * Whole stars taken from the bar; stays 0 until the user moves the bar, and Done will not
     * close while it is 0.
     */
    private int rating;

    public RateThisBook() {

    }

    /**
     * The book travels as a Gson JSON string under the BOOK key, and onCreateView decodes it with
     * the same key and class.
     */
    static RateThisBook newInstance(BookModel book, RatingClickListener ratingListener) {
        RateThisBook fragment = new RateThisBook();
        fragment.listener = ratingListener;
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String bookJson = gson.toJson(book);
        args.putString(BOOK, bookJson);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            listener = (RatingClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.layout_rate_your_book, container, false);

        // Must run before bind, which writes into the view fields that initControls assigns.
        initControls(root);
        Bundle args = getArguments();
        Gson gson = new Gson();
        BookModel book = gson.fromJson(args.getString(BOOK), BookModel.class);

        bind(book, root.getContext());

        return root;
    }

    private void initControls(View view) {
        tvBookTitle = view.findViewById(R.id.tvBookTitle);
        tvAuthor = view.findViewById(R.id.tvAuthor);
        tvPublisher = view.findViewById(R.id.tvPublisher);
        tvTakenDate = view.findViewById(R.id.tvTakenDate);
        tvDueDate = view.findViewById(R.id.tvDueDate);
        imgBookCover = view.findViewById(R.id.imgBookCover);
        tvRating = view.findViewById(R.id.tvRating);
        rbRateBook = view.findViewById(R.id.rbRateBook);
        btnLater = view.findViewById(R.id.btnLater);
        btnDone = view.findViewById(R.id.btnDone);

        btnDone.setOnClickListener(this);
        btnLater.setOnClickListener(this);
        rbRateBook.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratings, boolean b) {
                setRating(ratings);
            }
        });
    }

    private void setRating(float ratings) {
        // The cast truncates, so 3.5 stars becomes 3 and half a star becomes 0, which onClick
        // treats as no rating.
        rating = (int) ratings;
    }

    public void bind(BookModel book, Context context) {
        tvBookTitle.setText(book.getName());
        tvAuthor.setText(book.getC_author());
        tvPublisher.setText(book.getC_publisher());
        // Each date line is the resource label, then " : ", then the model's date string as given.
        tvTakenDate.setText(String.format("%s : %s", getString(R.string.taken_on), book.getC_issued_date()));
        tvDueDate.setText(String.format("%s : %s", getString(R.string.returned_on), book.getC_return_date()));
        // %s writes the text "null" when the model has no catalog rating.
        tvRating.setText(String.format("%s", book.getC_catalog_rating()));
        // Glide shows the placeholder until the cover arrives and first fills in a thumbnail at
        // 70% of full size. It also caches both the source and the resized image on disk.
        Glide.with(context).load(book.getC_book_cover()).thumbnail(0.7f)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.the_last_wild)))
                .into(imgBookCover);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDone) {
            // Done needs at least one whole star; otherwise a toast asks for a rating and the
            // dialog stays open.
            if (rating > 0) {
                listener.onRate(rating);
                dismiss();
            } else {
                Toast.makeText(getActivity(), R.string.please_select_rating, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btnLater) {
            // Later always closes the dialog without passing any rating.
            listener.onLater();
            dismiss();
        }
    }

    /**
     * Callbacks for the two buttons; onRate only ever receives a value above 0.
     */
    public interface RatingClickListener {
        void onRate(int rating);

        void onLater();
    }
}
