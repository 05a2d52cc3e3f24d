package app.login.flow

import kotlinx.coroutines.Job

/** One run of singleRunCoroutine: its job, to cancel it, and the value its init made. */
internal class SingleRunHolder(val job: Job, val value: Any?)
