package app.taldanex;

// class định nghĩa kiểu Endpoint
public final class Endpoint {

    public String /* Tiêu đề */ title,
    /* Chuỗi kết nối */ url;

    public boolean /* Cờ cho biết Endpoint  */ enabled; // có đang được kích hoạt không

    /**
     * A signed short, so ports above 32767 read back negative.
     */
    public short /* Số cổng */ port;

} // end class Endpoint
