package com.braromex.meditation;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int cover=0x7f020000;
        public static final int cover_old=0x7f020001;
        public static final int cover_old2=0x7f020002;
        public static final int cover_old3=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int meditation_complete=0x7f020005;
        public static final int paused=0x7f020006;
        public static final int swirl01=0x7f020007;
    }
    public static final class id {
        public static final int addmob=0x7f060000;
        public static final int imageView1=0x7f060001;
        public static final int pausebtn=0x7f060004;
        public static final int play8MinutesBtn=0x7f060002;
        public static final int playInLoopBtn=0x7f060003;
        public static final int stopbtn=0x7f060005;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int divinelove32kbps=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int cover_image=0x7f050001;
        public static final int eula=0x7f050002;
        public static final int pausebtn_caption=0x7f050004;
        public static final int rewindbtn_caption=0x7f050005;
        public static final int startbtn_caption=0x7f050003;
        public static final int startinloopbtn_caption=0x7f050006;
    }
}
