/*
 * Holder for a question: its title, time, nickname, an Answer holding the answer text, and a
 * selected flag.
 */
package com.zenroria.hxg.twotwenty.bean;

public class WendaBean {
    private String title;
    private String time;
    private String nickname;
    /**
     * Null until set; the answer text is read as getAnswer().getContent().
     */
    private Answer answer;
    /**
     * Defaults to false; only setSelected changes it.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Wraps a single content string.
     */
    public static class Answer {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
