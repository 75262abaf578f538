/*
 * Request for a new message: the nested Messages object holds recipients, subject and text, and
 * the multipart attachment parts ride alongside. The parts field is transient, so it stays out of
 * any serialized form of this object and is meant to be sent on its own.
 */
package com.selrovik.creatrix.message.model;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/** The body of a new message, {messages: {to, subject, message}}; the attachments go up afterwards. */
public class MessageComposeRequest {

    public static class Messages {
        private List<String> to;
        private String subject;
        private String message;

        public Messages(List<String> to, String subject, String message) {
            this.to = to;
            this.subject = subject;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private Messages messages;
    private transient List<MultipartBody.Part> parts = new ArrayList<>();

    /**
     * The given parts replace the default empty list, so passing null leaves getParts returning
     * null.
     */
    public MessageComposeRequest(Messages messages, List<MultipartBody.Part> parts) {
        this.messages = messages;
        this.parts = parts;
    }

    public Messages getMessages() {
        return messages;
    }

    public List<MultipartBody.Part> getParts() {
        return parts;
    }
}
