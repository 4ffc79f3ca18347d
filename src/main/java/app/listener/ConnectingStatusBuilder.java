package app.listener;

/**
 * Fills a status builder with the connecting string. It keeps no state, so one shared instance
 * serves every caller.
 */
public final class ConnectingStatusBuilder extends o.o.b.e_2 implements o.o.a.b {

    public static final ConnectingStatusBuilder INSTANCE = new ConnectingStatusBuilder();

    public ConnectingStatusBuilder() {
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
