package cn.misatix.data.http.core.http;

/** The backend's HTTP endpoints (Retrofit). */
public interface ApiService {
}
