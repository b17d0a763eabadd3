// Stand-in for the app's API server (not available here): hands each HTTP exchange to the server.
package com.pelmebex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

final class ApiHandler implements HttpHandler {
    final ApiServer server;

    ApiHandler(ApiServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        server.handle(exchange);
    }
}
