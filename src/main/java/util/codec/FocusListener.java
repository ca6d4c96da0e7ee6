package util.codec;

import java.util.EventListener;

public interface FocusListener extends EventListener {
}
