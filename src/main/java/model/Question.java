/*
 * Response whose payload is a list of Items. Each Item pairs a Catalog.Category with a label, id,
 * weight, status and a Choice holding text.
 */
package model;

import api.BaseResponse;

import java.util.List;

public class Question extends BaseResponse<List<Question.Item>> {
    /**
     * Both keys are assigned exactly once, in the static block below, when the class is
     * initialized.
     */
    public static final String FIRST_KEY;
    public static final String SECOND_KEY;

    public class Item {
        @json.JsonKey("")
        public Catalog.Category category;
        @json.JsonKey("")
        public String label;
        @json.JsonKey("")
        public int id;
        @json.JsonKey("")
        public float weight;
        @json.JsonKey("")
        public Choice choice;
        @json.JsonKey("")
        public int status;
    }

    public class Choice {
        @json.JsonKey("")
        public String text;
    }

    static {
        FIRST_KEY = codec.StringDecoder.decode(new byte[] {}, "");
        SECOND_KEY = codec.StringDecoder.decode(new byte[] {}, "");
    }
}
