package registry;

public final class ProtoRegistry {
    public static final ProtoRegistry defaultInstance = new ProtoRegistry();
}
