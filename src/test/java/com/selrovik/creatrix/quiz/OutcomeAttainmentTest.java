package com.selrovik.creatrix.quiz;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.outcomeresponse.view.OutcomeAttainment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Outcome attainment drawn from the students and percentage its caller hands over. */
public class OutcomeAttainmentTest extends QuizTest {

    @Test
    public void theStudentsOutcomesAndThePieComeFromTheExtras() {
        Intent intent = extras(OutcomeAttainment.class, "studentData", "[{\"c_student_name\":\"Asha Rao\",\"c_graded\":1,"
                + "\"c_outcome_representation\":{\"c_status\":\"Graded\",\"c_total\":3,\"c_attained\":2,"
                + "\"c_outcome\":[{\"c_attained\":1},{\"c_attained\":0},{\"c_attained\":1}]}},"
                + "{\"c_student_name\":\"Ravi\",\"c_graded\":0,\"c_outcome_representation\":{\"c_status\":\"Pending\","
                + "\"c_total\":3,\"c_attained\":0,\"c_outcome\":[{\"c_attained\":0}]}}]");
        intent.putExtra("attainmentPercentage", 40f);
        OutcomeAttainment screen = Robolectric.buildActivity(OutcomeAttainment.class, intent).setup().get();

        PieChart chart = screen.findViewById(R.id.chart);
        assertEquals("Attained Percentage \n40%", chart.getCenterText().toString());
        assertEquals(60f, chart.getData().getDataSet().getValues().get(1).getValue(), 0f);
        RecyclerView list = screen.findViewById(R.id.list);
        View graded = rows(list).get(0);
        assertEquals("2/3", text(graded, R.id.score));
        ViewGroup squares = graded.findViewById(R.id.outcome_graph);
        assertEquals(3, squares.getChildCount());
        assertEquals(ContextCompat.getColor(screen, R.color.primaryDarkColor), ((ColorDrawable) squares.getChildAt(0).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(screen, R.color.secondaryDarkColor), ((ColorDrawable) squares.getChildAt(1).getBackground()).getColor());
        ViewGroup pending = rows(list).get(1).findViewById(R.id.outcome_graph);
        assertEquals(ContextCompat.getColor(screen, R.color.grey), ((ColorDrawable) pending.getChildAt(0).getBackground()).getColor());
    }
}
