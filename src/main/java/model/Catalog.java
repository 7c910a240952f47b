/*
 * Models a catalog response whose payload is a Group made of two lists of Links and a list of
 * Categories. Each Link pairs a Label with a numeric id. Each Category bundles Metrics, shared
 * link items, an extra block, a score, an id, a title and a type. Fields are bound to JSON through
 * the json.JsonKey annotation.
 */
package model;

import api.BaseResponse;

import java.util.List;

public class Catalog extends BaseResponse<Catalog.Group> {
    /**
     * These are inner, non-static classes, so code that creates a Group or any sibling needs an
     * enclosing Catalog instance.
     */
    public class Group {
        @json.JsonKey("")
        public List<Link> primary;
        @json.JsonKey("")
        public List<Link> secondary;
        @json.JsonKey("")
        public List<Category> categories;
    }

    public class Category {
        @json.JsonKey("")
        public List<Metric> metrics;
        @json.JsonKey("")
        public float score;
        @json.JsonKey("")
        public entity.CommonModels.Extra extra;
        @json.JsonKey("")
        public List<entity.LinkModels.LinkItem> links;
        @json.JsonKey("")
        public int id;
        @json.JsonKey("")
        public String title;
        @json.JsonKey("")
        public int type;
    }

    /**
     * The two bounds differ in width: minValue is an int, while maxValue is a long.
     */
    public class Range {
        @json.JsonKey("")
        public int minValue;
        @json.JsonKey("")
        public long maxValue;
    }

    public class Info {
        @json.JsonKey("")
        public String code;
        @json.JsonKey("")
        public String name;
        @json.JsonKey("")
        public String description;
    }

    public class Metric {
        @json.JsonKey("")
        public float score;
        @json.JsonKey("")
        public String type;
    }

    public class Link {
        @json.JsonKey("")
        public Label label;
        @json.JsonKey("")
        public long id;
    }

    public class Label {
        @json.JsonKey("")
        public String value;
    }
}
