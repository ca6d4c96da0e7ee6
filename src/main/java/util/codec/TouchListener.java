package util.codec;

import java.util.EventListener;

public interface TouchListener extends EventListener {
}
