/*
 * Builds the encrypted Realm configuration for the app and supplies the schema migration it runs.
 * getConfiguration combines three things: the schema version and migration steps from
 * prodDbMigration, the app's Realm module, and a 64-byte key from getKeyFromKeyStore, which uses
 * the Android KeyStore under one fixed alias. prodDbMigration applies every step whose version
 * lies above the stored version, so a database several versions behind is brought forward in one
 * pass. devDbMigration holds a parallel set of steps keyed on the exact target version. A model
 * change needs both a higher schemaVersion in prodDbMigration and a matching oldVersion block
 * there.
 */
package com.selrovik.creatrix.main.modules.AppDb;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.CalendarWrap;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.main.database.AppRealmModule;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.programcourses.model.LessonPlan;
import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public class DBManager {
        /**
         * Alias under which the key pair is looked up and generated in the Android KeyStore; with
         * a different value, getKeyFromKeyStore finds no entry and takes its first-run branch.
         */
        private final String KEY_ALIAS = "realmkey";
        private final String TAG = DBManager.class.getSimpleName();


        /**
         * Each call builds a fresh configuration and reads the key store again. The schema version
         * and the migration come from two separate prodDbMigration instances, which agree because
         * schemaVersion is a fixed field initialiser.
         */
        public RealmConfiguration getConfiguration(Context context) {
            return new RealmConfiguration.Builder()
                    .schemaVersion(getSchemaVersion())
                    .migration(new prodDbMigration())
                    .modules(new AppRealmModule())
                    .encryptionKey(getKeyFromKeyStore(context))
                    .build();
        }
        /**
         * Reads the version from a new prodDbMigration, so the configured target version (15) and
         * the migration's own number come from the same field.
         */
        private long getSchemaVersion() {
            return new prodDbMigration().getSchemaVersion();
        }
        /**
         * Migration whose steps each fire only when newVersion equals that step's number. For
         * example, upgrading a version 5 database to 7 runs just the version 7 step, not the
         * version 6 one. Its schemaVersion of 14 is only read through its own getter.
         */
        private class devDbMigration implements RealmMigration {
            private int schemaVersion = 14;

            @Override
            public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
                if(newVersion == 6){
                    RealmObjectSchema schema = realm.getSchema().get(BookModel.class.getSimpleName());
                    if(schema != null){
                        schema.removeField("c_file");
                    }
                }
                if(newVersion == 7){
                    RealmObjectSchema schema = realm.getSchema().get(Assignment.class.getSimpleName());
                    if(schema != null){
                        schema.addRealmListField("c_files", String.class);
                    }
                }
                if(newVersion == 8){
                    RealmObjectSchema schema = realm.getSchema().get(LessonPlanDetail.class.getSimpleName());
                    if(schema != null){
                        schema.addField("c_topic_id",String.class);
                    }
                }
                if(newVersion == 9){
                    RealmObjectSchema schema = realm.getSchema().get(LessonPlan.class.getSimpleName());
                    if(schema != null){
                        schema.addField("c_course_section_id",String.class);
                    }
                }
                if(newVersion == 10){
                    RealmObjectSchema schema = realm.getSchema().get(CalendarEvent.class.getSimpleName());
                    if(schema != null){
                        schema.addField("if_is_shedule_updated",Boolean.class);
                    }
                }
                if(newVersion == 14){
                    RealmObjectSchema schema = realm.getSchema().get(CalendarEvent.class.getSimpleName());
                    if(schema != null){
                        schema.addField("IsOpen",String.class);
                    }
                }
            }

            public int getSchemaVersion() {
                return schemaVersion;
            }
        }

        /**
         * Cumulative migration: each block runs when the stored oldVersion is below its number, in
         * ascending order. A database at version 9 gets the <10, <11, <13, <14 and <15 steps in
         * turn, while one already at 15 runs none. No block tests for 12, so a version 11 database
         * goes straight to the <13 step.
         */
        private class prodDbMigration implements RealmMigration {
            /**
             * Must equal the highest "oldVersion <" threshold in migrate; getConfiguration passes
             * it to Realm as the target version.
             */
            private int schemaVersion = 15;

            @Override
            public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
                // Each step looks the class up by the model's simple name and skips the change
                // when the schema has no such class, so a database lacking that class passes
                // through without error.
                if(oldVersion < 6){
                    RealmObjectSchema schema = realm.getSchema().get(BookModel.class.getSimpleName());
                    if(schema != null){
                        schema.removeField("c_file");
                    }
                }
               if(oldVersion < 7){
                    RealmObjectSchema schema = realm.getSchema().get(Assignment.class.getSimpleName());
                    if(schema != null){
                        schema.addRealmListField("c_files", String.class);
                    }
                }
                if(oldVersion < 8){
                    RealmObjectSchema schema = realm.getSchema().get(LessonPlanDetail.class.getSimpleName());
                    if(schema != null){
                        schema.addField("c_topic_id",String.class);
                    }
                }
                if(oldVersion < 9){
                    RealmObjectSchema schema = realm.getSchema().get(LessonPlan.class.getSimpleName());
                    if(schema != null){
                        schema.addField("c_course_section_id",String.class);
                    }
                }
                if(oldVersion < 10){
                    RealmObjectSchema schema = realm.getSchema().get(CalendarEvent.class.getSimpleName());
                    if(schema != null){
                        schema.addField("if_is_shedule_updated",Boolean.class);
                    }
                }
                // Adds an int course count to ProgramInfo and a string list named Deleted to
                // CalendarWrap; each change is skipped if its class is absent.
                if(oldVersion < 11){
                    RealmSchema newSchema = realm.getSchema();
                    RealmObjectSchema schema = newSchema.get(CalendarEvent.class.getSimpleName());
                    RealmObjectSchema programInfoSchema = newSchema.get(ProgramInfo.class.getSimpleName());
                    RealmObjectSchema calendarWrapSchema  = newSchema.get(CalendarWrap.class.getSimpleName());
                    if(programInfoSchema != null){
                        programInfoSchema.addField("c_course_count",int.class);
                    }
                    if(calendarWrapSchema != null){
                        calendarWrapSchema.addRealmListField("Deleted",String.class);
                    }
                }
                // Creates three classes without looking them up first. AnswerOffline and
                // QuizAnswerPostOffline are created before QuizOfflineStates because its two
                // object-list fields fetch them through newSchema.get, which needs them to exist
                // already.
                if(oldVersion < 13){
                    RealmSchema newSchema = realm.getSchema();

                    RealmObjectSchema answerOffline = newSchema.create("AnswerOffline")
                            .addField("answerIds", String.class)
                            .addField("scoreValues", String.class);

                    RealmObjectSchema quizAnswerPostOffline =
                            newSchema.create("QuizAnswerPostOffline")
                                    .addField("c_status", String.class)
                                    .addField("c_start_time", String.class)
                                    .addField("c_question_bank_id", String.class)
                                    .addField("c_score_value", String.class)
                                    .addField("c_answer", String.class)
                                    .addField("c_end_time", String.class)
                                    .addField("c_question_type_id", String.class);

                    // quizId is the primary key, so each quiz has at most one stored offline state
                    // row.
                    RealmObjectSchema quizOfflineStates = newSchema.create("QuizOfflineStates")
                            .addField("quizId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("assessmentId", String.class)
                            .addRealmListField("questionOfflineStates", Integer.class)
                            .addRealmListField("answerOffline", newSchema.get("AnswerOffline"))
                            .addRealmListField("nextButtonEnabled", Boolean.class)
                            .addField("sendToServer", boolean.class)
                            .addRealmListField("quizAnswerPostOffline", newSchema.get("QuizAnswerPostOffline"))
                            .addField("quizTimer", String.class)
                            .addRealmListField("singleQuestionTimer", String.class)
                            .addField("alreadyVisited", boolean.class);
                }
                // Same layout as the <13 step, but under Exam-prefixed class names, while the
                // field names stay identical, including quizId and quizAnswerPostOffline. The two
                // child classes again come first so the list fields of ExamOfflineStates can
                // reference them.
                if(oldVersion < 14){
                    RealmSchema newSchema = realm.getSchema();
                    RealmObjectSchema examAnswerOffline = newSchema.create("ExamAnswerOffline")
                            .addField("answerIds", String.class)
                            .addField("scoreValues", String.class);

                    RealmObjectSchema examAnswerPostOffline =
                            newSchema.create("ExamAnswerPostOffline")
                                    .addField("c_status", String.class)
                                    .addField("c_start_time", String.class)
                                    .addField("c_question_bank_id", String.class)
                                    .addField("c_score_value", String.class)
                                    .addField("c_answer", String.class)
                                    .addField("c_end_time", String.class)
                                    .addField("c_question_type_id", String.class);

                    RealmObjectSchema examOfflineState = newSchema.create("ExamOfflineStates")
                            .addField("quizId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("assessmentId", String.class)
                            .addRealmListField("questionOfflineStates", Integer.class)
                            .addRealmListField("answerOffline", newSchema.get("ExamAnswerOffline"))
                            .addRealmListField("nextButtonEnabled", Boolean.class)
                            .addField("sendToServer", boolean.class)
                            .addRealmListField("quizAnswerPostOffline", newSchema.get("ExamAnswerPostOffline"))
                            .addField("quizTimer", String.class)
                            .addRealmListField("singleQuestionTimer", String.class)
                            .addField("alreadyVisited", boolean.class);
                }

                // Adds the string field IsOpen to CalendarEvent; devDbMigration adds the same
                // field at its version 14.
                if(oldVersion < 15){
                    RealmObjectSchema schema = realm.getSchema().get(CalendarEvent.class.getSimpleName());
                    if(schema != null){
                        schema.addField("IsOpen",String.class);
                    }
                }

            }

            public int getSchemaVersion() {
                return schemaVersion;
            }
        }


        /**
         * Returns the Realm encryption key. It loads the Android KeyStore and, when the alias has
         * no entry yet, prepares an RSA generator spec for it. If a certificate is stored under
         * the alias, its encoded bytes become the key material. Any of the listed checked
         * exceptions is printed, and the method still returns 64 bytes.
         */
        private byte[] getKeyFromKeyStore(Context context) {
            // Buffer that is returned when no certificate bytes replace it, including when the
            // alias already exists and the whole branch is skipped.
            byte[] encryptionKey = new byte[64];
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The Android KeyStore must be loaded, here with no parameters, before
                // containsAlias or getCertificate can be called on it.
                keyStore.load(null);

                if (!keyStore.containsAlias(KEY_ALIAS)) {
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    // Validity runs from the moment of the call to the same instant 99 years
                    // later, both read from the device clock.
                    end.add(Calendar.YEAR, 99);
                    // The spec uses a fixed X.500 subject and serial number 1; its builder takes
                    // the context that KeyPairGeneratorSpec requires.
                    KeyPairGeneratorSpec spec =
                            new KeyPairGeneratorSpec.Builder(context).setAlias(KEY_ALIAS)
                                    .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                                    .setSerialNumber(BigInteger.ONE)
                                    .setStartDate(start.getTime())
                                    .setEndDate(end.getTime())
                                    .build();
                    KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    gen.initialize(spec);
                    // The null check leaves the buffer unchanged when the store holds no
                    // certificate for the alias.
                    if (keyStore.getCertificate(KEY_ALIAS) != null) {
                        // copyOfRange at the end cuts a longer encoding to its first 64 bytes and
                        // pads a shorter one with zero bytes up to 64.
                        encryptionKey = keyStore.getCertificate(KEY_ALIAS).getEncoded();
                    }

                }
            }catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
               // The failure is only logged; the caller still receives a key built from whatever
               // the buffer held at that point.
               e.printStackTrace();
            }
            // Realm needs exactly 64 key bytes
            return Arrays.copyOfRange(encryptionKey , 0, 64);
        }
}
