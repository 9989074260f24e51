package app.taldanex;

// kiểu dữ liệu Đồ thị

// class cơ bản chỉ lưu số điểm, số liên kết và dãy các điểm, dãy các liên kết

public final class Graph {

    /**
     * Counts are separate fields; nothing here ties them to array lengths.
     */
    public int nodeCount, // số điểm trong Graph
            linkCount; // Số liên kết

    public Node nodes[], // Dãy các nút
            links[]; // Dãy các liên kết

} // class Graph
