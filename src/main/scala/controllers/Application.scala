package controllers

import play.api.mvc._

object Application extends Controller {

  def index = Action {
    Ok("<!DOCTYPE html>\n" + <html>
      <head><title>Resource store</title><link rel="stylesheet" href={routes.Assets.at("stylesheets/main.css").url}/></head>
      <body><h1>Resource store</h1>
        <ul><li><a href="/api-docs">API docs</a></li><li><a href="/portal">Search portal</a></li><li><a href="/resource">Resources</a></li></ul>
      </body></html>).as(HTML)
  }
}
