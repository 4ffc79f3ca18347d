package app.listener;

/**
 * Sets the same fields to the same values as ConnectingStatusBuilder, so reconnecting shows the
 * connecting text.
 */
public final class ReconnectingStatusBuilder extends o.o.b.e_2 implements o.o.a.b {

    public static final ReconnectingStatusBuilder INSTANCE = new ReconnectingStatusBuilder();

    public ReconnectingStatusBuilder() {
        super(1);
    }

    @Override
    public Object d(Object params) {
        e.h.a.a.j_2 builder = (e.h.a.a.j_2) params;
        o.o.b.d.e(builder, "$receiver");
        builder.a = com.brinorex.applevpnproxy.R.string.connecting;
        builder.c = -1;
        return o.j_2.a;
    }
}
