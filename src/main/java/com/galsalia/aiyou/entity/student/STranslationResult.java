/*
 * Parsed from the text of TranslationResult. showapi_res_body holds the translation lines and a
 * BasicBean with usPh, ukPh and explains. Each level may be null, so callers should check the
 * body, basic and each list in turn.
 */
package com.galsalia.aiyou.entity.student;

import java.util.List;

/**
 * Translation of a word (the JSON text of TranslationResult).
 */
public class STranslationResult {
    /**
     * The field name matches the JSON key, so it keeps the underscores.
     */
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private List<String> translation;
        private BasicBean basic;

        public List<String> getTranslation() {
            return translation;
        }

        public BasicBean getBasic() {
            return basic;
        }

        public static class BasicBean {
            private String usPh;
            private String ukPh;
            /**
             * explains is null when absent, not an empty list.
             */
            private List<String> explains;

            public String getUsPh() {
                return usPh;
            }

            public String getUkPh() {
                return ukPh;
            }

            public List<String> getExplains() {
                return explains;
            }
        }
    }
}
