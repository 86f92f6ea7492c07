package subjects;

import io.reactivex.rxjava3.subjects.PublishSubject;

import scheduling.TaskScheduler;
import streams.EventStream;

// Adapts io.reactivex.rxjava3.subjects.PublishSubject: emit/setProgress are onNext, deliverOn is observeOn.
public final class ProgressSubject {
    public final PublishSubject<Integer> subject = PublishSubject.create();

    public EventStream deliverOn(TaskScheduler scheduler) {
        return new EventStream(subject.observeOn(scheduler));
    }

    public void emit(int progress) {
        subject.onNext(progress);
    }

    public void setProgress(int progress) {
        subject.onNext(progress);
    }
}
