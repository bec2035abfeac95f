package com.jalrarix.propertyconsultant.bean;

/**
 * Baidu ID card OCR result. The field names are the Chinese keys of the JSON, so Gson maps them
 * directly.
 */
public class IDResponse {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    /**
     * Recognised fields of the front side (ID number and name).
     */
    public static class WordsResultBean {
        private WordsBean 公民身份号码;
        private WordsBean 姓名;

        public WordsBean get公民身份号码() {
            return 公民身份号码;
        }

        public void set公民身份号码(WordsBean 公民身份号码) {
            this.公民身份号码 = 公民身份号码;
        }

        public WordsBean get姓名() {
            return 姓名;
        }

        public void set姓名(WordsBean 姓名) {
            this.姓名 = 姓名;
        }
    }

    /**
     * Recognised text of one field.
     */
    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
