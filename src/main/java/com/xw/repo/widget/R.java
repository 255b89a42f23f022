package com.xw.repo.widget;

public final class R {
    private R() {}

    public static final class attr {
        public static final int bounceDelay = 2130903140;
        public static final int damping = 2130903451;
        public static final int disableBounce = 2130903509;
        public static final int incrementalDamping = 2130903721;
        public static final int nestedScrollingEnabled = 2130903977;
        public static final int scrollOrientation = 2130904132;
        public static final int triggerOverScrollThreshold = 2130904396;

        private attr() {}
    }

    public static final class id {
        public static final int horizontal = 2131296611;
        public static final int vertical = 2131297081;

        private id() {}
    }

    public static final class styleable {
        public static final int[] BounceScrollView = { 2130903140, 2130903451, 2130903509, 2130903721, 2130903977,
                2130904132, 2130904396 };
        public static final int BounceScrollView_bounceDelay = 0;
        public static final int BounceScrollView_damping = 1;
        public static final int BounceScrollView_disableBounce = 2;
        public static final int BounceScrollView_incrementalDamping = 3;
        public static final int BounceScrollView_nestedScrollingEnabled = 4;
        public static final int BounceScrollView_scrollOrientation = 5;
        public static final int BounceScrollView_triggerOverScrollThreshold = 6;

        private styleable() {}
    }
}
