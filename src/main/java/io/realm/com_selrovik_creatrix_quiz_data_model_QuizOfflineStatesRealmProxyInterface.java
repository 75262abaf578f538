/*
 * Realm accessor pairs for a quiz's offline state: quizId, assessmentId and quizTimer Strings,
 * lists of AnswerOffline and QuizAnswerPostOffline records, lists of Integer, Boolean and String
 * values, and the sendToServer and alreadyVisited flags. It has the same ten fields as the exam
 * package's ExamOfflineStates, declared in another order.
 */
package io.realm;

import com.selrovik.creatrix.quiz.data.model.AnswerOffline;
import com.selrovik.creatrix.quiz.data.model.QuizAnswerPostOffline;

public interface com_selrovik_creatrix_quiz_data_model_QuizOfflineStatesRealmProxyInterface {
    public String realmGet$quizId();
    public void realmSet$quizId(String value);
    public String realmGet$assessmentId();
    public void realmSet$assessmentId(String value);
    public RealmList<Integer> realmGet$questionOfflineStates();
    public void realmSet$questionOfflineStates(RealmList<Integer> value);
    public RealmList<AnswerOffline> realmGet$answerOffline();
    public void realmSet$answerOffline(RealmList<AnswerOffline> value);
    public RealmList<Boolean> realmGet$nextButtonEnabled();
    public void realmSet$nextButtonEnabled(RealmList<Boolean> value);
    /**
     * sendToServer and alreadyVisited are primitive booleans, never null.
     */
    public boolean realmGet$sendToServer();
    public void realmSet$sendToServer(boolean value);
    public RealmList<QuizAnswerPostOffline> realmGet$quizAnswerPostOffline();
    public void realmSet$quizAnswerPostOffline(RealmList<QuizAnswerPostOffline> value);
    public String realmGet$quizTimer();
    public void realmSet$quizTimer(String value);
    public RealmList<String> realmGet$singleQuestionTimer();
    public void realmSet$singleQuestionTimer(RealmList<String> value);
    public boolean realmGet$alreadyVisited();
    public void realmSet$alreadyVisited(boolean value);
}
