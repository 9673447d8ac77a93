package rx.concat;

public final class ConcatMapSingle
extends p6.a_2 {

    public final p6.a_2 source;

    public final s6.c_2 mapper;

    public final int prefetch;

    public ConcatMapSingle(p6.a_2 source, s6.c_2 mapper) {
        this.source = source;
        this.mapper = mapper;
        this.prefetch = 2;
    }

    @Override
    public final void d(p6.b_2 s) {
        // Prefetch is fixed at 2 and error mode 1, so any error is reported immediately.
        source.c(new ConcatMapSingleSubscriber(s, mapper, prefetch, 1));
    }
}
