/*
 * Realm accessor pairs for seven String fields of ExamAnswerPostOffline; c_start_time, c_end_time
 * and c_score_value are text like the rest. QuizAnswerPostOffline in the quiz package declares the
 * same seven fields in another order.
 */
package io.realm;

public interface com_selrovik_creatrix_exam_data_exammodel_ExamAnswerPostOfflineRealmProxyInterface {
    public String realmGet$c_status();
    public void realmSet$c_status(String value);
    public String realmGet$c_start_time();
    public void realmSet$c_start_time(String value);
    public String realmGet$c_question_bank_id();
    public void realmSet$c_question_bank_id(String value);
    public String realmGet$c_score_value();
    public void realmSet$c_score_value(String value);
    public String realmGet$c_answer();
    public void realmSet$c_answer(String value);
    public String realmGet$c_end_time();
    public void realmSet$c_end_time(String value);
    public String realmGet$c_question_type_id();
    public void realmSet$c_question_type_id(String value);
}
