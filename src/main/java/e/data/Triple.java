package e.data;

public final class Triple {
    public int first;
    public int second;
    public int third;

    /**
     * Arguments come in the order third, first, second, not in field order.
     */
    public Triple(int third, //Third number
                  int first, //First number
                  int second) //Second number
    {
        this.third = third; //Store third number
        this.first = first; //Store first number
        this.second = second; //Store second number
    }
}
