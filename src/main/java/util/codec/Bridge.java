package util.codec;

public interface Bridge extends Resolver, ResumeHandler2 {}
