package A4;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the nickname prompt: the step of the first-run prompts (0 while the nickname prompt is
 * due), the nickname as it is typed, and the nickname once it is entered.
 */
public final class NicknameViewModel extends ViewModel {
    public final Value<Integer> step = new Value<>(0);
    public final Value<String> nickname = new Value<>();
    public final Repository repository = new Repository();

    public final void setStep(int step) {
        this.step.setValue(step);
    }

    /** MutableLiveData with its value also under the names the nickname sheet uses: d() and g(value). */
    public static final class Value<T> extends MutableLiveData<T> {
        public Value() {
        }

        public Value(T value) {
            super(value);
        }

        public T d() {
            return getValue();
        }

        public void g(T value) {
            setValue(value);
        }
    }

    /** Holds the nickname that was entered, for the screens that show it. */
    public static final class Repository {
        public final MutableLiveData<String> nickname = new MutableLiveData<>();

        public void setNickname(String nickname) {
            this.nickname.setValue(nickname);
        }
    }
}
