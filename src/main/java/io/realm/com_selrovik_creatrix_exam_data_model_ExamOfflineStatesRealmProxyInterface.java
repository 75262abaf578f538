/*
 * Realm accessor pairs for an exam's offline state: quizId, assessmentId and quizTimer Strings,
 * lists of ExamAnswerOffline and ExamAnswerPostOffline records, lists of Integer, Boolean and
 * String values, and the sendToServer and alreadyVisited flags. The fields match QuizOfflineStates
 * in the quiz package, with exam record types in its two record lists.
 */
package io.realm;

import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline;
import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline;

public interface com_selrovik_creatrix_exam_data_model_ExamOfflineStatesRealmProxyInterface {
    public String realmGet$quizId();
    public void realmSet$quizId(String value);
    public String realmGet$assessmentId();
    public void realmSet$assessmentId(String value);
    public String realmGet$quizTimer();
    public void realmSet$quizTimer(String value);
    public RealmList<ExamAnswerOffline> realmGet$answerOffline();
    public void realmSet$answerOffline(RealmList<ExamAnswerOffline> value);
    public RealmList<ExamAnswerPostOffline> realmGet$quizAnswerPostOffline();
    public void realmSet$quizAnswerPostOffline(RealmList<ExamAnswerPostOffline> value);
    /**
     * questionOfflineStates, nextButtonEnabled and singleQuestionTimer are separate lists; nothing
     * here ties their lengths together.
     */
    public RealmList<Integer> realmGet$questionOfflineStates();
    public void realmSet$questionOfflineStates(RealmList<Integer> value);
    public RealmList<Boolean> realmGet$nextButtonEnabled();
    public void realmSet$nextButtonEnabled(RealmList<Boolean> value);
    public RealmList<String> realmGet$singleQuestionTimer();
    public void realmSet$singleQuestionTimer(RealmList<String> value);
    public boolean realmGet$sendToServer();
    public void realmSet$sendToServer(boolean value);
    public boolean realmGet$alreadyVisited();
    public void realmSet$alreadyVisited(boolean value);
}
